/*
 * Holds the consumer test descriptions returned by the server together with the response header;
 * Jackson uses the implicit no-argument constructor and binds both through their field
 * annotations.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.ConsumerTestDescriptions;
import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsumerTestDescriptionsResponse extends BaseResponseData {
    @JsonProperty("responseHeader")
    private WebPHRResponseHeader     responseHeader;
    /**
     * Bound from the JSON key consumerTestDescriptions, while the field and its accessors use the
     * name testDescriptions.
     */
    @JsonProperty("consumerTestDescriptions")
    private ConsumerTestDescriptions testDescriptions;

    /**
     * @return the responseHeader
     */
    public WebPHRResponseHeader getResponseHeader() {
        return responseHeader;
    }

    /**
     * Returns null rather than a status, so callers of getStatus on this type must handle a null
     * Status.
     */
    @Override
    public Status getStatus() {
        return null;
    }

    /**
     * @return the testDescriptions
     */
    public ConsumerTestDescriptions getTestDescriptions() {
        return testDescriptions;
    }

    /**
     * @param responseHeader the responseHeader to set
     */
    public void setResponseHeader(WebPHRResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }

    /**
     * @param testDescriptions the testDescriptions to set
     */
    public void setTestDescriptions(ConsumerTestDescriptions testDescriptions) {
        this.testDescriptions = testDescriptions;
    }
}
