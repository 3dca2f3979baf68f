package frame.art.master.utils;

/**
 * Values shared by every screen.
 */
public class ConstantUtils {

    /**
     * Test-device id handed to every AdRequest.Builder.addTestDevice, so requests from this
     * device are marked as test traffic.
     */
    public static String apiKey = "B3EEABB8EE11C2BE770B684D95219ECB";
}
