package com.telrofen.welcome_sdk.ui.ekyc

/** The personal details sent for the eKYC checks. */
class EKYCForm
