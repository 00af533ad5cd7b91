/*
 * Gets either the fetched Version or a failure signal without details.
 */
package app.status;

import com.evmedor.ifdive.data.box.bean.Version;

public interface VersionCallback
{
    void onFailure();

    void onVersionReceived(Version version);
}
