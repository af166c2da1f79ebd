/*
 * Holds one scientist's JSON fields as strings. readMessage fills them, and any key absent from
 * the entry leaves its field null.
 */
package atam.sahin.picturematching;

public class BiographyDetail {
	
	public String artistBirthDate;
	public String artistDeathDate;
	public String artistBirthPlace;
	public String nationality;
	public String famousAs;
	public String artistBiography;
	
	public BiographyDetail() {
		super();
	}  
	
}
