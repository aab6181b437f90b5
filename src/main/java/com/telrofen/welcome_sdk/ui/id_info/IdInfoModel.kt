/*
 * Holds six identity-document text fields and passes them between Android components as a
 * Parcelable. fromOcrData builds an instance from OCR results and puts an empty string wherever a
 * value is absent. Creator rebuilds the object by reading the strings back in the order
 * writeToParcel wrote them.
 */
package com.telrofen.welcome_sdk.ui.id_info

import android.os.Parcel
import android.os.Parcelable
import com.telrofen.welcome_sdk.IncodeWelcome

data class IdInfoModel(
    val fullName: String,
    val dateOfBirth: String,
    val sex: String,
    val address: String,
    val documentNumber: String,
    val expiryDate: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are stored by position, so this write order must match the read order in
        // createFromParcel.
        parcel.writeString(fullName)
        parcel.writeString(dateOfBirth)
        parcel.writeString(sex)
        parcel.writeString(address)
        parcel.writeString(documentNumber)
        parcel.writeString(expiryDate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdInfoModel> = Creator()

        @JvmStatic
        fun fromOcrData(ocr: IncodeWelcome.OCRData?): IdInfoModel {
            // Uses the extended JSON "documentNumber" first, then cic, then an empty string when
            // ocr is null; the cast requires the chosen value to be a String.
            val doc = (ocr?.extendedOcrJsonData?.get("documentNumber")
                ?: if (ocr != null) ocr.cic else "") as String
            val expire = (ocr?.extendedOcrJsonData?.get("expireAt") ?: "") as String
            return IdInfoModel(
                fullName = ocr?.fullName ?: "",
                dateOfBirth = ocr?.birthDate ?: "",
                sex = ocr?.gender ?: "",
                address = ocr?.address ?: "",
                documentNumber = doc,
                expiryDate = expire
            )
        }
    }

    class Creator : Parcelable.Creator<IdInfoModel> {
        override fun createFromParcel(parcel: Parcel): IdInfoModel {
            // The non-null assertions rely on writeToParcel writing only the non-null String
            // properties.
            return IdInfoModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IdInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
