/*
 * Mutable record of texts, bitmaps, rectangles, flags, an offset and a coordinate. It has
 * single-letter setters and getters and does no work beyond storing values.
 */
package com.skt.Tmap;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class A_2 {
	/**
	 * Allowed values for the type field f, which is set through G and read through q. New
	 * instances start at u.
	 */
	public static final int s = 0;
	public static final int t = 1;
	public static final int u = 2;
	
	/**
	 * Strings start empty, bitmaps and rectangles null, and flags false. Getters return these
	 * until a setter runs.
	 */
	private String a = "";
	public double b = 0;
	public double c = 0;
	private String d = "";
	private Bitmap e = null;
	private int f = u;
	private float g = 0.0f;
	private float h = 0.0f;
	private boolean i = false;
	private String j = "";
	private String k = "";
	private Bitmap l = null;
	private Bitmap m = null;
	private boolean n = false;
	private boolean o = false;
	private Rect p = null;
	private Rect q = null;
	private Rect r = null;
	
	public void A (String title) {
		this.a = title;
	}
	public void B (Bitmap icon) {
		this.e = icon;
	}
	public void C (String label) {
		this.d = label;
	}
	public void D (float offsetX, float offsetY) {
		this.g = offsetX;
		this.h = offsetY;
	}
	/**
	 * Stored by reference, so changing the Rect later also changes what o() returns.
	 */
	public void E (Rect bounds) {
		this.p = bounds;
	}
	/**
	 * The point's c() goes into field c and its d() into field b. p() passes them back to G_2 in
	 * that same order.
	 */
	public void F (G_2 point) {
		this.c = point.c();
		this.b = point.d();
	}
	/**
	 * Any int is accepted; nothing limits it to s, t or u.
	 */
	public void G (int type) {
		this.f = type;
	}
	public boolean a () {
		return o;
	}
	public Bitmap b() {
		return l;
	}
	public Rect c() {
		return q;
	}
	public Bitmap d() {
		return m;
	}
	public Rect e() {
		return r;
	}
	public String f() {
		return k;
	}
	public String g() {
		return j;
	}
	public boolean h() {
		return i;
	}
	public boolean i() {
		return n;
	}
	public String j () {
		return a;
	}
	public Bitmap k () {
		return e;
	}
	public String l () {
		return d;
	}
	public float m () {
		return g;
	}
	public float n () {
		return h;
	}
	public Rect o () {
		return p;
	}
	/**
	 * Builds a new G_2 on each call, so changes to the result do not reach this object.
	 */
	public G_2 p () {
		return new G_2(c, b);
	}
	public int q () {
		return f;
	}
	public void r(boolean enabled) {
		this.o = enabled;
	}
	public void s(Bitmap selectedIcon) {
		this.l = selectedIcon;
	}
	public void t(Rect hitArea) {
		this.q = hitArea;
	}
	public void u(Bitmap pressedIcon) {
		this.m = pressedIcon;
	}
	public void v(Rect iconBounds) {
		this.r = iconBounds;
	}
	public void w(String description) {
		this.k = description;
	}
	public void x(String subtitle) {
		this.j = subtitle;
	}
	public void y(boolean visible) {
		this.i = visible;
	}
	public void z(boolean focused) {
		this.n = focused;
	}
	
}
