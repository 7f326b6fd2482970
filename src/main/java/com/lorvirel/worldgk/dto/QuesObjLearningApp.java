/*
 * Holds one multiple-choice question built by TestUtils: the asked item, four option slots, and a
 * letter naming the slot that holds the asked item itself.
 */
package com.lorvirel.worldgk.dto;

public class QuesObjLearningApp {

	private TabData question;
	private TabData optA;
	private TabData optB;
	private TabData optC;
	private TabData optD;
	/**
	 * One of "A" to "D"; the matching opt field refers to the same TabData as question.
	 */
	private String correctAns;
	
	public TabData getOptA() {
		return optA;
	}
	public void setOptA(TabData optA) {
		this.optA = optA;
	}
	public TabData getOptB() {
		return optB;
	}
	public void setOptB(TabData optB) {
		this.optB = optB;
	}
	public TabData getOptC() {
		return optC;
	}
	public void setOptC(TabData optC) {
		this.optC = optC;
	}
	public TabData getOptD() {
		return optD;
	}
	public void setOptD(TabData optD) {
		this.optD = optD;
	}
	public String getCorrectAns() {
		return correctAns;
	}
	public void setCorrectAns(String correctAns) {
		this.correctAns = correctAns;
	}
	public TabData getQuestion() {
		return question;
	}
	public void setQuestion(TabData question) {
		this.question = question;
	}
	
	/**
	 * Reads getName on all five items, so every slot must be filled, as TestUtils does, or this
	 * throws a NullPointerException.
	 */
	@Override
	public String toString() {
		return "QuesObjLearningApp{" +
				"question=" + question.getName() +
				", optA=" + optA.getName() +
				", optB=" + optB.getName() +
				", optC=" + optC.getName() +
				", optD=" + optD.getName() +
				", correctAns='" + correctAns + '\'' +
				'}';
	}
}
