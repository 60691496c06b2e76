// Stand-in for AdMob's obfuscated mediation adapter creator zzbph (AdMob is not served here).
package com.google.android.gms.internal.ads

class zzbph
