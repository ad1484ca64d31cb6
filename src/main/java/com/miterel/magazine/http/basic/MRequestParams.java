/*
 * Subclass of the library's RequestParams that exposes its inherited urlParams and fileParams maps
 * through public getters.
 */
package com.miterel.magazine.http.basic;

import com.pridador.android.http.model.RequestParams;

import java.util.Map;

public class MRequestParams extends RequestParams {

    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    public Map<String , FileWrapper> getFiles(){
        return fileParams;
    }
}
