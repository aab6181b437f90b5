/*
 * Receives the request or communication code and the possibly null result of a DbAsyncTask read or
 * write.
 */
package com.soltezo.quest.db;

import com.soltezo.quest.responses.BaseResponseData;

public interface DbCallback {

	public void onReadComplete(int ResponseCode,BaseResponseData resObj);
	public void onWriteComplete(int ResponseCode,BaseResponseData resObj);
	
}
