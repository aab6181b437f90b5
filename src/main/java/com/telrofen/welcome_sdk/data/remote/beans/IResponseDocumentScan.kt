package com.telrofen.welcome_sdk.data.remote.beans

/** What the server read from an uploaded document (an address statement's OCR data, a medical document). */
interface IResponseDocumentScan
