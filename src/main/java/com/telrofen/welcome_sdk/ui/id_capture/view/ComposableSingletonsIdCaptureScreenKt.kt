/*
 * Holds one reference to each of nine composable lambdas, each read once from the `instance` of an
 * IdCaptureScreenLambda class when the object is first accessed. Getters hand back those same
 * stored references, so callers reuse one lambda object instead of building a new one on every
 * call. The first lambda takes an AnimatedContentScope receiver and a SuggestionBoxModel; the
 * other eight take no arguments.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel

// Shared composable lambda instances used by the ID capture screen.
internal object ComposableSingletonsIdCaptureScreenKt {
    private val lambda1: @Composable AnimatedContentScope.(SuggestionBoxModel) -> Unit =
        IdCaptureScreenLambda5.instance

    /**
     * Field numbers do not match the source class numbers (lambda3 reads Lambda4, lambda5 reads
     * Lambda1), so check the initializer rather than the name before changing one.
     */
    private val lambda2: @Composable () -> Unit = IdCaptureScreenLambda2.instance
    private val lambda3: @Composable () -> Unit = IdCaptureScreenLambda4.instance
    private val lambda4: @Composable () -> Unit = IdCaptureScreenLambda3.instance
    private val lambda5: @Composable () -> Unit = IdCaptureScreenLambda1.instance
    private val lambda6: @Composable () -> Unit = IdCaptureScreenLambda7.instance
    private val lambda7: @Composable () -> Unit = IdCaptureScreenLambda6.instance
    private val lambda8: @Composable () -> Unit = IdCaptureScreenLambda9.instance
    private val lambda9: @Composable () -> Unit = IdCaptureScreenLambda10.instance
    internal fun getLambda_1(): @Composable AnimatedContentScope.(SuggestionBoxModel) -> Unit =
        lambda1

    internal fun getLambda_2(): @Composable () -> Unit = lambda2
    internal fun getLambda_3(): @Composable () -> Unit = lambda3
    internal fun getLambda_4(): @Composable () -> Unit = lambda4
    internal fun getLambda_5(): @Composable () -> Unit = lambda5

    internal fun getLambda_6(): @Composable () -> Unit = lambda6

    internal fun getLambda_7(): @Composable () -> Unit = lambda7

    internal fun getLambda_8(): @Composable () -> Unit = lambda8

    internal fun getLambda_9(): @Composable () -> Unit = lambda9
}
