/*
 * Request that saves a certificate's attachment list under the current user, with certId and id
 * kept as plain long fields that default to zero.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

import java.util.ArrayList;
import java.util.List;

public class CertificateSaveParam extends BaseParam {
    private long certId;
    private List<String> attach;
    private long id;

    public long getCertId() {
        return certId;
    }

    public void setCertId(long certId) {
        this.certId = certId;
    }

    public List<String> getAttach() {
        // A null attach yields a new empty list that is not kept on the object.
        return attach == null ? new ArrayList<String>() : attach;
    }

    public void setAttach(List<String> attach) {
        this.attach = attach;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
