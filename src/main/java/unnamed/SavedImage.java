package unnamed;

/**
 * The picture saved last, which Share_Activity shows and shares. MainActivity sets it.
 */
public class SavedImage {

    public static String path;
}
