package atam.sahin.picturematching;

/**
 * This enum class used to set time status.
 * 
 */

public enum GameTimeType {
	/**
	 * NO_TIME is set whenever the game size screen opens.
	 */
	CHALLENGE_TIME, CUSTOM_TIME, NO_TIME
}
