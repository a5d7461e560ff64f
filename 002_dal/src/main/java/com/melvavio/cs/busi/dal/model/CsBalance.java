/*
 * Holds one row of balance figures as a plain data object with getters and setters, where every
 * amount is a boxed Long and only the two text fields get extra handling.
 */
package com.melvavio.cs.busi.dal.model;

public class CsBalance
{

	/**
	 * Short id, so any code building ids must stay within the Short range of -32768 to 32767.
	 */
	private Short id;

	/**
	 * Boxed Long fields start as null rather than 0, so callers that unbox an unset amount, such
	 * as in arithmetic, get a NullPointerException.
	 */
	private Long settleBalance;

	private Long bepsBalance;

	private Long bepsLoadAmount;

	private Long position;
	
	private Long reserve;

	private Long bepsPreloadAmount;

	private Long csHvpsBalanceD;

	private Long csHvpsBalanceC;

	private Long csBepsBalanceD;

	private Long csBepsBalanceC;
	/**
	 * Kept as text, not as a date type, so no format is checked when it is set.
	 */
	private String cnapsUpdateDt;

	private String csUpdateDt;

	public Short getId() {
		return id;
	}

	public void setId(Short id) {
		this.id = id;
	}

	public Long getSettleBalance() {
		return settleBalance;
	}

	public void setSettleBalance(Long settleBalance) {
		this.settleBalance = settleBalance;
	}

	public Long getBepsBalance() {
		return bepsBalance;
	}

	public void setBepsBalance(Long bepsBalance) {
		this.bepsBalance = bepsBalance;
	}

	public Long getBepsLoadAmount() {
		return bepsLoadAmount;
	}

	public void setBepsLoadAmount(Long bepsLoadAmount) {
		this.bepsLoadAmount = bepsLoadAmount;
	}

	public Long getPosition() {
		return position;
	}

	public void setPosition(Long position) {
		this.position = position;
	}

	public Long getReserve() {
		return reserve;
	}

	public void setReserve(Long reserve) {
		this.reserve = reserve;
	}

	public Long getBepsPreloadAmount() {
		return bepsPreloadAmount;
	}

	public void setBepsPreloadAmount(Long bepsPreloadAmount) {
		this.bepsPreloadAmount = bepsPreloadAmount;
	}

	public Long getCsHvpsBalanceD() {
		return csHvpsBalanceD;
	}

	public void setCsHvpsBalanceD(Long csHvpsBalanceD) {
		this.csHvpsBalanceD = csHvpsBalanceD;
	}

	public Long getCsHvpsBalanceC() {
		return csHvpsBalanceC;
	}

	public void setCsHvpsBalanceC(Long csHvpsBalanceC) {
		this.csHvpsBalanceC = csHvpsBalanceC;
	}

	public Long getCsBepsBalanceD() {
		return csBepsBalanceD;
	}

	public void setCsBepsBalanceD(Long csBepsBalanceD) {
		this.csBepsBalanceD = csBepsBalanceD;
	}

	public Long getCsBepsBalanceC() {
		return csBepsBalanceC;
	}

	public void setCsBepsBalanceC(Long csBepsBalanceC) {
		this.csBepsBalanceC = csBepsBalanceC;
	}

	public String getCnapsUpdateDt() {
		return cnapsUpdateDt;
	}

	public void setCnapsUpdateDt(String cnapsUpdateDt) {
		// Trims surrounding whitespace so a padded value such as "  abc " is stored as "abc",
		// while null stays null instead of throwing.
		this.cnapsUpdateDt = cnapsUpdateDt == null ? null : cnapsUpdateDt.trim();
	}

	public String getCsUpdateDt() {
		return csUpdateDt;
	}

	public void setCsUpdateDt(String csUpdateDt) {
		// Same trimming rule as setCnapsUpdateDt.
		this.csUpdateDt = csUpdateDt == null ? null : csUpdateDt.trim();
	}

}
