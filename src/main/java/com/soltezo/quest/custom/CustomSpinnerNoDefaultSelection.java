/*
 * Spinner that wraps its adapter in a dynamic proxy and then clears the selection, so no item
 * starts out selected.
 */
package com.soltezo.quest.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class CustomSpinnerNoDefaultSelection extends Spinner {

	public CustomSpinnerNoDefaultSelection(Context context) {
		super(context);
	}

	public CustomSpinnerNoDefaultSelection(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomSpinnerNoDefaultSelection(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAdapter(SpinnerAdapter origAdapter) {

		// The proxy exposes only the SpinnerAdapter interface, and each call goes to
		// NoDefaultSelectionHandler together with this spinner and the original adapter. The
		// original adapter must not be null, since its class loader is read.
		SpinnerAdapter proxy = (SpinnerAdapter) Proxy.newProxyInstance(

		origAdapter.getClass().getClassLoader(),

		new Class[] { SpinnerAdapter.class }, new NoDefaultSelectionHandler(
				this, origAdapter

		));

		super.setAdapter(proxy);

		try {

			// These AdapterView methods are not public, so they are reached by reflection. The
			// value -1 equals AdapterView.INVALID_POSITION. Any reflection failure is rethrown as
			// a RuntimeException.
			Method m = AdapterView.class.getDeclaredMethod(

			"setNextSelectedPositionInt", new Class[] { int.class });

			m.setAccessible(true);

			m.invoke(this, -1);

			m = AdapterView.class.getDeclaredMethod("setSelectedPositionInt",

			new Class[] { int.class });

			m.setAccessible(true);

			m.invoke(this, -1);

		} catch (Exception e) {

			throw new RuntimeException(e);

		}

	}
}
