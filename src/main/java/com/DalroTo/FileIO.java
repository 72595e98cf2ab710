/*
 * Opens named streams to read bundled assets, read files or write files; each method may throw
 * IOException.
 */
package com.DalroTo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {

	public InputStream readAsset(String filename) throws IOException;

	public InputStream readFile(String filename) throws IOException;

	public OutputStream writeFile(String filename) throws IOException;
}
