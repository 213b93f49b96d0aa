package unnamed;

/**
 * Stand-in for the ads SDK's banner view. No ad SDK runs here: it never loads, so no banner shows.
 */
public final class BannerView {
    public boolean isLoading() {
        return false;
    }

    public void loadAd() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
