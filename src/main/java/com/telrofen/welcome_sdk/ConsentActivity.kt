package com.telrofen.welcome_sdk

import androidx.appcompat.app.AppCompatActivity

/**
 * The container screen the user consent of a flow started with [IncodeWelcome.start] runs in; the
 * flow tracks it on its activity stack by name.
 */
class ConsentActivity : AppCompatActivity()
