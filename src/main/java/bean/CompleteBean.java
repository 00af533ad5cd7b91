/*
 * Carries one flag that Gson reads from the JSON key "complete"; a missing key leaves it false.
 */
package bean;

import com.google.gson.annotations.SerializedName;

public class CompleteBean {
    @SerializedName("complete")
    private boolean complete;

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
