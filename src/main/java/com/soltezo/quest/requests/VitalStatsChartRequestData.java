/*
 * Builds the vital statistics chart request: a VitalChartRootChart under "chart" plus a
 * RequestIdentification created at field initialization. The chart starts null and must be
 * supplied with setVitalChartRootChart before getJSONRequest runs, or it is sent as JSON null.
 * getUrl reads the endpoint from the application properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class VitalStatsChartRequestData extends BaseRequestData {
    @JsonProperty("chart")
    private VitalChartRootChart vitalChartRootChart;

    @JsonProperty("requestIdentification")
    private RequestIdentification requestIdentification = new RequestIdentification();

    public VitalStatsChartRequestData(RequestContext requestContext, int requestType, boolean isCacheable) {
        super("vital chart", requestContext, requestType, isCacheable);
    }

    @JsonIgnore
    @Override
    public  JsonRequest getJSONRequest() throws IOException {
        ObjectMapper objectMapper = new ObjectMapper();
        return new JsonRequest(objectMapper.writeValueAsString(this), JSONObject.class);
    }

    public RequestIdentification getRequestIdentification() {
        return requestIdentification;
    }

    @JsonIgnore
    @Override
    public String getUrl() {
        return GazelleApplication.getInstance().getAppProperties().getVitalStatsChartUrl();
    }

    public VitalChartRootChart getVitalChartRootChart() {
        return vitalChartRootChart;
    }

    public void setRequestIdentification(RequestIdentification requestIdentification) {
        this.requestIdentification = requestIdentification;
    }

    public void setVitalChartRootChart(VitalChartRootChart vitalChartRootChart) {
       this.vitalChartRootChart = vitalChartRootChart;
    }
}
