// Stand-in for the binding library's event type UserPasswordChanged.
package com.vmware.vim.binding.vim.event;

public class UserPasswordChanged extends Event {
}
