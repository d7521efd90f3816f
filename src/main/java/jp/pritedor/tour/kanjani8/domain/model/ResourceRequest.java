/*
 * Bundles the four inputs of one download into a mutable holder whose public fields can change
 * after construction.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.data.api.SignedUrlParams;

/**
 * One download: the resource, the file it goes to, the signed-cookie values and whether an
 * existing file is fetched again.
 */
public final class ResourceRequest {
    public String resourceName;
    public String filePath;
    public SignedUrlParams cookies;
    public boolean forceReload;

    /**
     * Stores the arguments as given; neither the cookies nor the paths are checked for null.
     */
    public ResourceRequest(String resourceName, String filePath, SignedUrlParams cookies, boolean forceReload) {
        this.resourceName = resourceName;
        this.filePath = filePath;
        this.cookies = cookies;
        this.forceReload = forceReload;
    }
}
