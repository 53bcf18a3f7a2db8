/*
 * Serializable holder of one bucket's name, id and counter, kept in public mutable fields.
 */
package com.zenrarix.android.feature.photopicker.model;

import java.io.Serializable;

/**
 * 앨범(포토피커) 버킷 정보
 */
public class BucketInfo implements Serializable {
    private static final long serialVersionUID = -3891074272976155946L;
    public String bucketname;
    public long bucketid;
    public int counter;
}
