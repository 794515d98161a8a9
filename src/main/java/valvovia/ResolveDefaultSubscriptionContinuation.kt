package valvovia
