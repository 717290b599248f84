package se.tordaro.keepswiping;

/**
 * This interface is used to handle the google ads in mobile
 * mode. Depending if your app needs ads or no ads.
 */

public interface AdHandler {

    /**
     * Implementations may be called from the game thread, so they should not touch views directly.
     */
    void showAds(boolean show);

}
