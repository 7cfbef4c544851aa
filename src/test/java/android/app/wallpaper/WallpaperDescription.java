// Placeholder for an API 36 class that Robolectric 4.18.1's WallpaperManager shadow names and
// android-all 15 lacks; without it WallpaperManager.getInstance fails under test.
package android.app.wallpaper;

/**
 * Kept empty: only the type has to exist for the class to resolve.
 */
public class WallpaperDescription {
}
