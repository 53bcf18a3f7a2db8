/*
 * Serializable photo record of order, date taken and path, held in public fields.
 */
package com.zenrarix.android.feature.photopicker.data;

import java.io.Serializable;

public class SerializedPhoto implements Serializable {
    private static final long serialVersionUID = -3891074272976155946L;
    public int order;
    public long dateTaken;
    public String path;
}
