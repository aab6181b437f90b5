// Stand-in while src/main/java/com/telrofen/welcome_sdk/IncodeWelcome.kt is out of the build (it waits on the
// SDK's data layer, see build/out-of-build/sdk-flow.txt): holds only the nested enum IncodeWelcome.IDResultsFetchMode
// that com.talrovio.util.Constants names, with the values IncodeWelcome.kt declares. Delete this file when
// IncodeWelcome.kt comes into the build (the build then fails on the redeclaration until it is gone).
package com.telrofen.welcome_sdk

class IncodeWelcome {
    enum class IDResultsFetchMode { FAST, ACCURATE }
}
