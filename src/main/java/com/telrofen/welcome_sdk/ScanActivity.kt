package com.telrofen.welcome_sdk

import androidx.appcompat.app.AppCompatActivity

/**
 * The container screen the scans of a flow started with [IncodeWelcome.start] run in; the flow
 * tracks it on its activity stack by name.
 */
class ScanActivity : AppCompatActivity()
