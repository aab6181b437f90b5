/*
 * Wraps a single AnimationController, built from an Indicator and a
 * ValueController.UpdateListener, and forwards lifecycle calls to it. release ends the controller
 * and then passes it to AnimationController.dispatch. setProgress sends the controller and a
 * progress value through dispatch in the same way. stopAnimation only calls end on the controller.
 * release and setProgress skip their work when the controller field is null.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.AnimationController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task;

public class AnimationManager {

    // Counters used only by opaque control-flow checks.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    private AnimationController controller;

    public AnimationManager(Indicator indicator, ValueController.UpdateListener listener) {
        // The indicator and listener go straight into the controller, and this class keeps no
        // other reference to them.
        this.controller = new AnimationController(indicator, listener);
    }
    public final void release() {
        int i = 2 % 2;
        int i2 = oddCounter;
        int i3 = i2 + 25;
        evenCounter = i3 % 128;
        int i4 = i3 % 2;
        AnimationController animationController = this.controller;
        if (animationController != null) {
            // end runs first, and only then is the controller handed on as the sole element of the
            // args array.
            animationController.end();
            Object[] args = {this.controller};
            // Four tokens are fetched from Task. Because Java evaluates arguments left to right,
            // dispatch receives them in fetch order third, first, fourth, second, with the two
            // inline calls being the third and fourth fetches.
            int token = Task.getToken();
            int token2 = Task.getToken();
            AnimationController.dispatch(-1315784239, Task.getToken(), token, Task.getToken(), token2, args, 1315784239);
            int i5 = oddCounter;
            int i6 = i5 + 25;
            evenCounter = i6 % 128;
            int i7 = i6 % 2;
        }
    }
    public final void setProgress(float progress) {
        int i = 2 % 2;
        int i2 = oddCounter;
        int i3 = i2 + 67;
        evenCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        AnimationController animationController = this.controller;
        if (animationController != null) {
            int i4 = i2 + 13;
            evenCounter = i4 % 128;
            int i5 = i4 % 2;
            // The controller comes first and the boxed progress float second in the args array
            // passed to dispatch.
            Object[] args = {animationController, progress};
            int token = Task.getToken();
            int token2 = Task.getToken();
            AnimationController.dispatch(115329792, Task.getToken(), token, Task.getToken(), token2, args, -115329791);
        }
    }
    public final void stopAnimation() {
        int i = 2 % 2;
        int i2 = oddCounter;
        int i3 = i2 + 5;
        evenCounter = i3 % 128;
        if (i3 % 2 != 0) {
            AnimationController animationController = this.controller;
            int i4 = 30 / 0;
            if (animationController == null) {
                int i5 = evenCounter + 91;
                oddCounter = i5 % 128;
                int i6 = i5 % 2;
                return;
            }
        } else if (this.controller == null) {
            int i7 = evenCounter + 91;
            oddCounter = i7 % 128;
            int i8 = i7 % 2;
            return;
        }
        // Reached only when a controller is present. Unlike release, this method does not follow
        // end with a dispatch call.
        this.controller.end();
        int i9 = evenCounter + 121;
        oddCounter = i9 % 128;
        int i10 = i9 % 2;
        int i11 = evenCounter + 91;
        oddCounter = i11 % 128;
        int i12 = i11 % 2;
    }
}
