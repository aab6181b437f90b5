/*
 * Declares an empty class holding no properties, methods or constructor parameters.
 */
package com.telrofen.welcome_sdk.data.remote.beans

class VideoSelfieCompareResult
