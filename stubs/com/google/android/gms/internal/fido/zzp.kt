// Stand-in for the obfuscated FIDO API client zzp of play-services-fido (not served here): it holds
// the bound service.
package com.google.android.gms.internal.fido

class zzp(@JvmField val service: Any?)
