package com.telrofen.welcome_sdk.data.remote.beans

/** The outcome of processing a medical document; empty when nothing was processed. */
class ResponseMedicalDoc : IResponseDocumentScan
