/*
 * Passes every adapter call through to the wrapped adapter by reflection. The one exception is
 * getView with a negative position, where it inflates a plain spinner row showing the spinner's
 * prompt, so a spinner with nothing chosen displays its prompt.
 */
package com.soltezo.quest.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Proxy handler for CustomSpinnerNoDefaultSelection's adapter: position -1 (nothing selected)
 * shows the spinner's prompt; everything else goes to the wrapped adapter.
 */
class NoDefaultSelectionHandler implements InvocationHandler {

	private final Spinner spinner;
	private final SpinnerAdapter adapter;

	NoDefaultSelectionHandler(Spinner spinner, SpinnerAdapter adapter) {
		this.spinner = spinner;
		this.adapter = adapter;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		try {
			// For getView(int, View, ViewGroup), args[0] is the position and args[2] the parent;
			// only the name is matched, so getDropDownView always goes to the adapter.
			if ("getView".equals(method.getName()) && ((Integer) args[0]) < 0) {
				return getPromptView((ViewGroup) args[2]);
			}
			// The same method runs on the wrapped adapter with unchanged arguments, and its result
			// is returned as is.
			return method.invoke(adapter, args);
		} catch (InvocationTargetException e) {
			// Throws the adapter's own exception rather than the reflection wrapper, so callers
			// see what the adapter threw.
			throw e.getTargetException();
		}
	}

	private View getPromptView(ViewGroup parent) {
		Context context = spinner.getContext();
		// A new row is inflated each time and not attached here, since the spinner adds it; any
		// convertView is ignored.
		TextView view = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
		view.setText(spinner.getPrompt());
		return view;
	}
}
