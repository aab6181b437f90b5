package com.telrofen.welcome_sdk.commons.exceptions

/**
 * Describes an exception that indicates that the mandatory permission is denied.
 */
class PermissionDeniedException
    : Exception("The user denied mandatory permissions for this step")
