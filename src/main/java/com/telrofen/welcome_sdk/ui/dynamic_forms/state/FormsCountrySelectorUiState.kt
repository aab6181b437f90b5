package com.telrofen.welcome_sdk.ui.dynamic_forms.state

/**
 * A country question of the dynamic forms: the country chosen so far ([answer]), the text typed in
 * its search field and the countries that match it.
 */
internal class FormsCountrySelectorUiState(
    id: String,
    questionText: String,
    formInputType: String,
    isOptional: Boolean,
    override val answer: CountryUiState? = null,
    val searchedText: String = "",
    val filteredCountriesList: List<CountryUiState> = emptyList(),
) : FormsInputUiState<FormsCountrySelectorUiState.CountryUiState>(id, questionText, formInputType, isOptional, answer) {

    /** The server takes the chosen country's ISO 3166 alpha-3 code. */
    override fun getAnswerApiRequestFormatted(): String = answer?.metadata?.iso3Code.orEmpty()

    /** One country of the list, as the question [fieldId] shows it. */
    data class CountryUiState(
        val fieldId: String,
        val metadata: CountryMetadata,
        val flagEmoji: String,
    )

    /** What the list knows of a country. */
    data class CountryMetadata(
        val iso3Code: String,
        val name: String,
    )
}
