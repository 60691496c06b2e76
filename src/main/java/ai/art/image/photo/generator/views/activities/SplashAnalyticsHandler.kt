package ai.art.image.photo.generator.views.activities

/** Analytics of the splash screen. SplashActivity holds one lazily and reports nothing through it. */
class SplashAnalyticsHandler
