/*
 * Holds one decoded license entry: a name, a comma-separated login list split into trimmed
 * entries, a formatter number and label, and extra info. createFromBase64 decodes a Base64 key and
 * reads the text up to the first zero byte as '|'-separated fields. It checks the leading checksum
 * field against a CRC32 of the bytes after the first bar, then builds the instance. Any failure
 * becomes a JindentException.
 */
package jindent.customizer.gui.elements.registration;

import java.util.StringTokenizer;
import java.util.zip.CRC32;

import jindent.JindentException;
import jindent.util.MyVector;
import jindent.util.base64.Base64;

public class RegistrationTableData {

	private String licenseName;
	private MyVector loginList;
	private String infos;
	private String loginInfos;
	private int formatter;
	private String formatterString;

	/**
	 * StringTokenizer skips empty tokens, so "a,,b" yields two logins. A null loginInfos makes the
	 * tokenizer throw, and that is reported as a JindentException.
	 */
	public RegistrationTableData(String licenseName, String loginInfos, int formatter, String formatterString, String infos) throws JindentException {
		try {
			this.licenseName = licenseName;

			// Add logins to MyVector
			this.loginList = new MyVector();
			this.loginInfos = loginInfos;
			StringTokenizer st = new StringTokenizer(loginInfos, ",");
			while (st.hasMoreTokens()) {
				loginList.addElement(st.nextToken().trim());
			}

			this.formatter = formatter;
			this.formatterString = formatterString;
			this.infos = infos;
		} catch (Exception e) {
			throw new JindentException("Error while reading license key data");
		}

	}

	public String getLicenseName() {
		return licenseName;
	}

	public String getLogin(int n) {
		return (String) loginList.elementAt(n);
	}

	public int countLogins() {
		return loginList.size();
	}

	public String getInfos() {
		return infos;
	}

	public String getLoginInfos() {
		return loginInfos;
	}

	public static RegistrationTableData createFromBase64(String licenseKey) throws JindentException {

		try {
			byte[] licenseData = Base64.decode(licenseKey);

			int firstBar = -1;
			int terminator = -1;

			// The loop stops at the first zero byte. A '|' that appears only after that byte is
			// never seen, so the key is rejected.
			int n = licenseData.length;
			for (int i = 0; i < n; i++) {

				if (firstBar == -1 && licenseData[i] == '|') {
					firstBar = i;
				}

				if (licenseData[i] == 0) {
					terminator = i;
					break;
				}
			}

			if (terminator == -1 || firstBar == -1) {
				throw new JindentException();
			}

			// Only the bytes before the terminator become field text, decoded at one char per
			// byte.
			String licenseListData = new String(licenseData, 0, terminator, "ISO-8859-1");

			// Adjacent bars are merged, so an empty field shifts every later field. A missing
			// field throws from nextToken and is caught below.
			StringTokenizer st = new StringTokenizer(licenseListData, "|");

			long checksum = Long.parseLong(st.nextToken());

			String licenseName = st.nextToken();
			String loginInfos = st.nextToken();
			int formatter = Integer.parseInt(st.nextToken());
			String formatterString = st.nextToken();
			String infos = st.nextToken();

			CRC32 checksumGenerator = new CRC32();
			// The CRC runs from just after the first bar to the end of the decoded array, so it
			// includes the terminator and any bytes after it. For example, 20 bytes with the first
			// bar at index 8 hash bytes 9 through 19.
			checksumGenerator.update(licenseData, firstBar + 1, licenseData.length - (firstBar + 1));
			if (checksum != checksumGenerator.getValue()) {
				throw new JindentException();
			}

			return new RegistrationTableData(licenseName, loginInfos, formatter, formatterString, infos);
		} catch (Exception e) {
			throw new JindentException(
				"It seems that your license key is corrupt.\n" +
				"Please build a new license file for proper installation."
			);
		}
	}

	public int getFormatter() {
		return formatter;
	}

	public String getFormatterString() {
		return formatterString;
	}

	public String getLicenseFilename() {
		return getLicenseName() + ".jlk";
	}
}
