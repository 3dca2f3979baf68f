package frame.art.master.objects;

/**
 * The app's online data. Only the house "small ad" is read; its fields stay empty strings until
 * the data loads, and an empty package name makes the share screen hide the ad.
 */
public class OnlineObject {

    private final SmallAd smallAd;

    public OnlineObject() {
        this(new SmallAd("", "", ""));
    }

    public OnlineObject(SmallAd smallAd) {
        this.smallAd = smallAd;
    }

    public SmallAd getSmallAd() {
        return smallAd;
    }

    public static class SmallAd {

        private final String packageName;
        private final String imageUrl;
        private final String title;

        public SmallAd(String packageName, String imageUrl, String title) {
            this.packageName = packageName;
            this.imageUrl = imageUrl;
            this.title = title;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
