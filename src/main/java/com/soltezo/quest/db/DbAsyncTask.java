/*
 * Runs a database call off the UI thread by invoking a static method of DatabaseResponseBuilder,
 * found by name through reflection, and reports the result to a DbCallback in onPostExecute.
 * params[0] is the method name. params[1] is either a BaseResponseData, which marks a write, or a
 * BaseRequestData, which marks a read. A third param only adds a null BaseResponseData argument.
 * The lookup and call run while holding the monitor of the object returned by
 * GazelleDatabaseHelper.getDBHelperInstance.
 */
package com.soltezo.quest.db;

import android.content.Context;
import android.os.AsyncTask;

import com.soltezo.quest.requests.BaseRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.talrovio.GazelleApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DbAsyncTask extends AsyncTask {

	private Context mContext;
	private DbCallback dbcallBack;
	/**
	 * Set in doInBackground and read later in onPostExecute, so each task instance carries its own
	 * write flag and code.
	 */
	private boolean isWriteDb;
	private int responseCode;

	public DbAsyncTask(Context cnxt, DbCallback callBack) {
		this.mContext = cnxt;
		dbcallBack = callBack;
	}

	@Override
	protected BaseResponseData doInBackground(Object... params) {

		BaseResponseData baseResponse = null;
		synchronized (GazelleDatabaseHelper.getDBHelperInstance(mContext)) {
			String MethodName = (String) params[0];
			BaseRequestData requestObj = null;
			BaseResponseData responseObj = null;
			// Sized to params.length, so two params give the signature (Context, request or
			// response) and three add a trailing BaseResponseData slot.
			Class[] parameterTypes = new Class[params.length];
			Object[] parameterArguments = new Object[params.length];

			parameterTypes[0] = Context.class;

			// The runtime type of params[1] decides both the reflective signature and whether the
			// callback reports a write or a read.
			if (params[1] instanceof BaseResponseData) {
				isWriteDb = true;
				responseObj = (BaseResponseData) params[1];
				responseCode = responseObj.communicationCode;
				parameterTypes[1] = BaseResponseData.class;
			} else {
				requestObj = (BaseRequestData) params[1];
				responseCode = requestObj.getRequestCode();
				parameterTypes[1] = BaseRequestData.class;
			}
			parameterArguments[0] = mContext;

			if (requestObj != null) /* read from database */
				parameterArguments[1] = requestObj;
			else
				parameterArguments[1] = responseObj;
			if (params.length == 3) {
				parameterTypes[2] = BaseResponseData.class;
				parameterArguments[2] = null;
			}
			Method fetchDetails;
			try {
				/* Skip the database while no user is logged in, except for request code 149. */
				if (responseCode != 149
						&& (GazelleApplication.getInstance().getUserSession() == null
								|| GazelleApplication.getInstance()
										.getUserSession().getLoginID() == null || GazelleApplication
								.getInstance().getUserSession().getLoginID()
								.length() <= 0)) {
					// With no session, or a null or empty login ID, no method is invoked and the
					// callback receives null.
					baseResponse = null;
				} else {
					// getMethod finds only public methods with exactly these parameter types, and
					// invoke with a null target works only for a static method.
					fetchDetails = DatabaseResponseBuilder.class.getMethod(
							MethodName, parameterTypes);
					baseResponse = (BaseResponseData) fetchDetails.invoke(null,
							parameterArguments);
				}

			} catch (NoSuchMethodException e) {
				// Every failure, including an exception thrown inside the invoked method, leaves
				// baseResponse null, so the callback gets null as in the no-session case.
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return baseResponse;

	}

	/**
	 * Not an override; the raw onPostExecute(Object) below, which AsyncTask calls on the UI
	 * thread, forwards here.
	 */
	protected void onPostExecute(BaseResponseData result) {
		super.onPostExecute(result);
		if (isWriteDb)
			dbcallBack.onWriteComplete(responseCode, result);
		else {
			dbcallBack.onReadComplete(responseCode, result);
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		onPostExecute((BaseResponseData) result);
	}
}
