package com.telrofen.welcome_sdk.analytics.events

class AnalyticsEvent
