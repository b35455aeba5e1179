package android.app.wallpaper

// Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its fields and methods, which the
// SDK 35 jar lacks, so WallpaperManager could not load under the tests; the shadow leaves it unused before SDK 36.
class WallpaperDescription
