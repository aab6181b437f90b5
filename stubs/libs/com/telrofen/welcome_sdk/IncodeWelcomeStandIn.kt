// Stand-in, for this branch only: replaces the onboarding SDK's public enums
// com.telrofen.welcome_sdk.SdkMode and IncodeWelcome.IDResultsFetchMode, which
// com.talrovio.util.Constants names and which the SDK part (src/main/java/com/telrofen, out of this
// branch's build) provides. Delete this file when that part is merged.
package com.telrofen.welcome_sdk

enum class SdkMode { STANDARD, CAPTURE_ONLY }

class IncodeWelcome {
    enum class IDResultsFetchMode { FAST, ACCURATE }
}
