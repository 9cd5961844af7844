// Stand-in for the ad SDK's load request (no registry here serves the SDK): it carries nothing.
package unnamed;

public class AdLoadRequest {

    public static class Builder {
        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
