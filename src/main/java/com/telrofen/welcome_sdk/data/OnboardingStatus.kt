package com.telrofen.welcome_sdk.data

class OnboardingStatus
