/*
 * Runs netstat for TCP and UDP sockets through a CommandExecutor2, turns output lines into
 * ConnectionInfo values and drops duplicates. listConnections drives the order: execute, split the
 * output on newlines, parse each line, then deduplicate. A command that does not report SUCCESS is
 * logged with its status and yields an empty list.
 */
package com.misavel.prevention

internal class NetstatConnectionReader(private val commandExecutor: CommandExecutor2) {

    private val netstatCommand = arrayOf("netstat", "-tu", "-W")

    fun listConnections(): List<ConnectionInfo> {

        val result = commandExecutor.execute(netstatCommand)

        if (result.resultType != CommandStatus.SUCCESS) {
            Logger2.logError(this@NetstatConnectionReader, "Command result: ${result.resultType.name}")

            return emptyList()
        }

        val connections = ArrayList<ConnectionInfo>()
        var line: String
        val array = result.output.split("\n")
        for (i in array.indices) {

            line = array[i]

            // Header and unrecognised lines come back as null and are skipped.
            val connection = parseConnection(line)
            if (connection != null) connections.add(connection)
        }

        return distinctConnections(connections)
    }

    /**
     * удаляет дублирующиеся записи в netstat из списка
     */
    fun distinctConnections(connections: List<ConnectionInfo>): List<ConnectionInfo> {
        if (connections.isEmpty()) {
            return connections
        }

        val distinctConnections = ArrayList<ConnectionInfo>()
        val unwanted = ArrayList<Int>()

        for (i in connections.indices) {
            val connection = connections[i]

            // Compares against connections already kept, so the first occurrence wins and output
            // keeps input order.
            for (j in distinctConnections.indices) {
                val distinctConnection = distinctConnections[j]

                // An exact equal is a duplicate; break stops further comparison for this entry.
                if (distinctConnection == connection) {

                    unwanted.add(i)
                    break
                }

                // A match on foreign address, local address, state and type also counts as a
                // duplicate, even when ConnectionInfo equality says the two differ.
                if (distinctConnection.foreignAddress == connection.foreignAddress
                    && distinctConnection.localAddress == connection.localAddress
                    && distinctConnection.state == connection.state
                    && distinctConnection.type == connection.type
                ) {

                    unwanted.add(i)
                }
            }

            // Index i may be recorded several times; contains only asks whether it was recorded at
            // all.
            if (unwanted.contains(i).not()) {
                distinctConnections.add(connection)
            }
        }

        return distinctConnections
    }

    fun parseConnection(currentLine: String): ConnectionInfo? {
        // Проto     Recv-Q Send-Q Local_Address           Foreign_Address         (state)
        // UDP      0      0       127.0.0.1:23735         *:*
        // TCP      0      0       10.26.82.57:43611       203.0.113.10:5228       ESTABLISHED
        val tokens = currentLine.split("\\s+".toRegex()).toTypedArray()
        // Uppercasing lets lowercase or suffixed protocols such as tcp6 match; the header's
        // "Proto" matches neither and returns null.
        val type = tokens[0].uppercase()
        if (type.contains("TCP") || type.contains("UDP")) {
            // Columns follow netstat order: protocol, Recv-Q, Send-Q, local address, foreign
            // address, state.
            val localAddress = tokens[3]
            val foreignAddress = tokens[4]
            var state = ""
            if (tokens.size == 6) {
                state = tokens[5]
            }
            return ConnectionInfo(type, localAddress, foreignAddress, state)
        }

        return null
    }
}
