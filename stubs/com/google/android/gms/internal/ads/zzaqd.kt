// Stand-in for AdMob's obfuscated network response zzaqd (AdMob is not served here).
package com.google.android.gms.internal.ads

class zzaqd
