package atam.sahin.picturematching;

/**
 * This class used to hold information about languages.
 * 
 */
public class LanguageDetail {
  /**
   * name builds the flag drawable name "<name>_flag", and nativeName is the text shown in the row.
   */
  public String name;
  public String nativeName;
  public String locale;
}
