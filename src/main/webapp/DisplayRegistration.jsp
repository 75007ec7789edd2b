<html><body>
<h1>Registration</h1>
<p>Confirmation number: ${registration.confirmationNumber}</p>
<p>Name: ${registration.name}</p>
<p>Date: ${registration.date}</p>
<p>Address: ${registration.address}</p>
<p>City: ${registration.city}</p>
<p>State: ${registration.state}</p>
<p>Zip: ${registration.zip}</p>
<p>Attendees: ${registration.attendees}</p>
<p>CDs: ${registration.cds}</p>
<p>Guild member: ${registration.guildmember}</p>
</body></html>
