/*
 * Contract for an NMEA parser. parseSentence takes a whole line. Each per-type method takes the
 * line's comma fields with the tag at index 0, and may throw on a malformed field.
 */
package com.fenritro.gnss.nmea;

/**
 * Nmea语句解析器
 */
public interface NmeaSentenceHandler {

	/**
	 * 解析GGA语句
	 */
	void parseGga(String[] arr) throws Exception;

	/**
	 * 解析细部卫星的语句
	 */
	void parseGsv(String[] arr) throws Exception;

	/**
	 * 解析RMC语句
	 */
	void parseRmc(String[] arr) throws Exception;

	//解析卫星状态语句
	void parseGsa(String[] arr) throws Exception;
	//解析GST语句
	void parseGst(String[] arr) throws Exception;

	void parsePower(String[] arr) throws Exception;

	/**
	 * 解析一条Nmea语句
	 */
	void parseSentence(String sentence);
}
