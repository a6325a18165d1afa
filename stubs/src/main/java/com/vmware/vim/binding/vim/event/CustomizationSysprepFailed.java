// Stand-in for the binding library's event type CustomizationSysprepFailed.
package com.vmware.vim.binding.vim.event;

/**
 * No fields here; the library's version has sysprepVersion and systemVersion.
 */
public class CustomizationSysprepFailed extends Event {
}
