package com.lorvirel.worldgk.dto;

/**
 * One entry of a question set as AppUtils.getQuesObjForParticularTest reads it: ansNo from "qn",
 * q the question, a to d the options, s from "s".
 */
public class QuestionObj {

	private int ansNo;
	private String q;
	private String a;
	private String b;
	private String c;
	private String d;
	private String s;

	public QuestionObj(int ansNo, String q, String a, String b, String c, String d, String s) {
		this.ansNo = ansNo;
		this.q = q;
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.s = s;
	}

	public int getAnsNo() {
		return ansNo;
	}
	public String getQ() {
		return q;
	}
	public String getA() {
		return a;
	}
	public String getB() {
		return b;
	}
	public String getC() {
		return c;
	}
	public String getD() {
		return d;
	}
	public String getS() {
		return s;
	}
}
